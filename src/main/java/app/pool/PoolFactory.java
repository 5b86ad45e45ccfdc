/*
 * Builds object pools from a plain androidx pool wrapped in TrackingPool, which creates objects
 * through a Factory when the pool is empty and runs a Resetter on each object handed back. For
 * Poolable objects it also keeps the ReleaseVerifier flag in step: acquire clears it and release
 * sets it, so checkReleased throws while an object sits in the pool.
 */
package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

/**
 * 池工厂类定义:接口下定义接口
 */
public final class PoolFactory {
    /**
     * 池对象创建工厂
     */
    public interface Factory<T> {
        T create();
    }

    /**
     * 重置
     */
    public interface Resetter<T> {
        void reset(@NonNull T object);
    }

    /**
     * Backs the pool with a SynchronizedPool holding up to maxPoolSize idle objects, and resets
     * nothing on release.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> create(int maxPoolSize, @NonNull Factory<T> factory) {
        // 常规池装饰池
        return new TrackingPool<>(new Pools.SynchronizedPool<T>(maxPoolSize), factory, (Resetter<T>) (Resetter) NOOP_RESETTER);
    }

    /**
     * 构造新池:基类接口 + 方法类
     */
    public static final class TrackingPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool; // 最终池:基类接口
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public TrackingPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();// 基类接口
            if (result == null) {
                result = factory.create(); // 创建
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    String message = "Created new " + result.getClass();
                }
            }
            // The cast requires getVerifier to return a VerifierImpl; any other ReleaseVerifier
            // subclass throws ClassCastException here.
            if (result instanceof Poolable) {
                ((ReleaseVerifier.VerifierImpl) ((Poolable) result).getVerifier()).released = false;
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            if (instance instanceof Poolable) {
                ((ReleaseVerifier.VerifierImpl) ((Poolable) instance).getVerifier()).released = true;
            }
            resetter.reset(instance);// 重置资源
            // The reset runs before the object goes back to the pool; if the backing pool is full,
            // release returns false and the instance is not kept.
            return pool.release(instance);
        }
    }

    private static final String TAG = "FactoryPools";

    /**
     * 空操作重置器
     */
    public static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
            // Do nothing.
        }
    };

    /**
     * 支持池操作接口
     */
    public interface Poolable {
        @NonNull
        ReleaseVerifier getVerifier();
    }
}
