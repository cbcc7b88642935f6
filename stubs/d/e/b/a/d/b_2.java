// Stand-in for Play services' connection result (shrunk d.e.b.a.d.b_2).
package d.e.b.a.d;

public class b_2 {
}
