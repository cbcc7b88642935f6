// Stand-in for Play services' camera update (shrunk d.e.b.a.i.a_2).
package d.e.b.a.i;

import d.e.b.a.e.b_2;

public final class a_2 {
    public final b_2 a;

    public a_2(b_2 wrapper) {
        a = wrapper;
    }
}
