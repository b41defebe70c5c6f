/*
 * Forwards a tap on a concept row to the holder's presenter, passing the row's adapter position.
 */
package ui.concepts;

import android.view.View;

import com.ixravel.concepts.views.ConceptViewHolder;

public final class ConceptClickListener implements View.OnClickListener {
	public final ConceptViewHolder holder;

	public ConceptClickListener(ConceptViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		ConceptViewHolder holder = this.holder;
		holder.presenter.onConceptClicked(holder.getAdapterPosition());
	}
}
