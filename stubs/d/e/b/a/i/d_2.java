// Stand-in for Play services' map-ready callback (shrunk d.e.b.a.i.d_2).
package d.e.b.a.i;

public interface d_2 {
    void a(b_2 map);
}
