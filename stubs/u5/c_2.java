// Stand-in for Material's TabLayout selection listener: told when a tab becomes the selected one.
package u5;

public interface c_2 {
    void a(f_2 tab);
}
