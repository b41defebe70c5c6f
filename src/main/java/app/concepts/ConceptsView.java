/*
 * Presenter contract used by the concepts adapter and screen. It covers loading cached concepts,
 * counting them, binding rows, and handling clicks and selection by position.
 */
package app.concepts;

import com.ixravel.concepts.views.ConceptViewHolder;

import org.json.JSONObject;

import app.ui2.Startable;

public interface ConceptsView extends Startable {

    void loadConcepts(JSONObject conceptsCache);

    int getConceptCount();

    void bindConcept(ConceptViewHolder viewHolder, int position, boolean isSelected);

    void onConceptClicked(int index);

    void selectConcept(int index);
}
