package butterknife.sample;

/** The view ids of the test layouts. */
final class Ids {
    static final int TITLE = 0x7f0a0001;
    static final int BUTTON = 0x7f0a0002;
    static final int MISSING = 0x7f0a0003;

    private Ids() {
    }
}
