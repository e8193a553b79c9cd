// Stand-in for an unknown outside library's count listener; only the interface that
// app.zenranix.CategoryCountListener implements.
package d.a.a;

public interface h {

    void a(int count);
}
