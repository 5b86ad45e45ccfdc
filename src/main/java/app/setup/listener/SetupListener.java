/*
 * Holds a context; TokenCallback implements LicenseTokenSource and keeps in outer the
 * SetupListener it was built with.
 */
package app.setup.listener;

import android.content.Context;

import app.license.LicenseTokenSource;

public class SetupListener {
    public final Context context;

    public SetupListener(Context context) {
        this.context = context;
    }

    public static class TokenCallback implements LicenseTokenSource {
        public final SetupListener outer;

        public TokenCallback(SetupListener outer) {
            this.outer = outer;
        }
    }
}
