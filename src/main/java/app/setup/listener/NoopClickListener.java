/*
 * Dialog click listener whose onClick does nothing, shared through the single INSTANCE.
 */
package app.setup.listener;

import android.content.DialogInterface;

public final class NoopClickListener implements DialogInterface.OnClickListener {
    public static final NoopClickListener INSTANCE = new NoopClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
