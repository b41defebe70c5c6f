/*
 * Passes the tapped colour string straight to the listener of the ColorDialog that owns the
 * adapter.
 */
package listclicks;

import android.view.View;

import com.ixravel.elvetro.adapter.ColorListAdapter;
import com.ixravel.elvetro.dialog.ColorDialog;

/**
 * A tap on a colour swatch: reports the colour to the ColorDialog's select listener.
 */
public final class ColorClickListener implements View.OnClickListener {
    public final ColorListAdapter adapter;
    public final String color;
    public final int position;
    public final int kind;

    public ColorClickListener(ColorListAdapter adapter, String color, int position, int kind) {
        this.adapter = adapter;
        this.color = color;
        this.position = position;
        this.kind = kind;
    }

    /**
     * adapter.listener must be a ColorDialog. The click does nothing else, such as closing the
     * dialog.
     */
    @Override
    public void onClick(View view) {
        ((ColorDialog) adapter.listener).listener.onColorSelected(color);
    }
}
