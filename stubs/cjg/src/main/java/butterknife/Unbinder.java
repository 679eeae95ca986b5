// Replacement for ButterKnife v8's Unbinder: what bind returns, and what each
// generated *_ViewBinding implements.
package butterknife;

public interface Unbinder {
    void unbind();

    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}
