// Stand-in for the B4A runtime's Bit keyword: bitwise operations.
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int And(int a, int b) {
        return a & b;
    }

    public static int ShiftLeft(int n, int shift) {
        return n << shift;
    }
}
