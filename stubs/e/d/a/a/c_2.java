// Stand-in: an empty class that TimingState names; no registry serves it.
package e.d.a.a;

public class c_2 {
}
