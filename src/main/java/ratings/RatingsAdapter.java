/*
 * RecyclerView adapter for the ratings list: the presenter supplies the row count and fills each
 * row, while the adapter only inflates item_rating rows into RatingViewHolder objects.
 */
package ratings;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.functions.SharedHelpers;

import com.durratchina.android.R;
import com.ixravel.ratings.views.RatingViewHolder;

public final class RatingsAdapter extends RecyclerView.Adapter {
    public Context context;
    public final RatingsPresenter presenter;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each holder gets the context and the presenter; inflating with false leaves attaching
        // the row to the RecyclerView itself.
        return new RatingViewHolder(context, presenter, SharedHelpers.inflate(viewGroup, R.layout.item_rating, viewGroup, false));
    }

    public RatingsAdapter(Context context, RatingsPresenter ratingsPresenter) {
        this.context = context;
        this.presenter = ratingsPresenter;
    }

    @Override
    public final int getItemCount() {
        return this.presenter.getRatingCount();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on every holder having been made by onCreateViewHolder above.
        presenter.bindRatingView(position, (RatingViewHolder) viewHolder);
    }
}
