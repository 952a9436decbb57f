// Stand-in for the button entries PacketReader keeps in an array (no members are used).
package j0;

public class ButtonEntry {
}
