// Stand-in for a pooled Glide GIF parser item: b and c hold its current input and are cleared before pooling.
package d3;

public class c_2 {
    public Object b;
    public Object c;
}
