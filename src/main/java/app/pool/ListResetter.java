/*
 * Resetter that clears a returned object, which must be a List.
 */
package app.pool;

import androidx.annotation.NonNull;

import java.util.List;

public class ListResetter implements PoolFactory.Resetter {
    @Override
    public void reset(@NonNull Object object) {
        ((List) object).clear();
    }
}
