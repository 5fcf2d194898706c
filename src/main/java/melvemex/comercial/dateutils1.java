/*
 * Module with only an empty process-globals initializer.
 */
package melvemex.comercial;

public class dateutils1 {
public static String  _process_globals() throws Exception{
return "";
}
}
