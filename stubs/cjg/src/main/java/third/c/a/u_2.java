// Replacement for the handle of an image-load task (an obfuscated name in the tree; the
// loader's class is not in it): a() cancels the task.
package third.c.a;

public interface u_2 {
    void a();
}
