/*
 * A checked exception that carries only a message.
 */
package mx.obbevo.core;

public class CustomException extends Exception {

    public CustomException(String msg){
        super(msg);
    }
}
