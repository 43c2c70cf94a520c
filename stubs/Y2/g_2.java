// Stand-in for a Flutter method channel's reply, handed in by the Dart side.
package Y2;

public interface g_2 {
    void b(Object result);

    void c();

    void a(String code, String message, Object details);
}
