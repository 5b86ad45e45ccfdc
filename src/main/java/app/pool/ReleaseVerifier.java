/*
 * Flag that pooled objects use to detect use after release: checkReleased throws
 * IllegalStateException once released is set.
 */
package app.pool;

/**
 * 池对象释放状态验证
 */
public abstract class ReleaseVerifier {
    public abstract void checkReleased();

    /**
     * 具体实现验证
     */
    public static class VerifierImpl extends ReleaseVerifier{
        public volatile boolean released;

        @Override
        public void checkReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
