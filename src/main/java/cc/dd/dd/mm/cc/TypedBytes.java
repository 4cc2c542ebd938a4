/*
 * Pairs an integer code with a byte array; both fields are final.
 */
package cc.dd.dd.mm.cc;

public class TypedBytes {
  public final int code;
  public final byte[] data;

  public TypedBytes(int code, byte[] data) {
    this.code = code;
    this.data = data;
  }
}
