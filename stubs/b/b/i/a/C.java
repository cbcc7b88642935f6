// Stand-in for two shrunk helpers merged into b.b.i.a.C: a null check, and the maps camera-update factory.
package b.b.i.a;

import d.e.b.a.i.a.g;

public class C {
    public static Object a(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static g k() {
        return new g();
    }
}
