/*
 * Pool factory that supplies each new pooled object as an empty ArrayList.
 */
package app.pool;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class ArrayListFactory implements PoolFactory.Factory {
    @Override
    @NonNull
    public Object create() {
        return new ArrayList<>();
    }
}
