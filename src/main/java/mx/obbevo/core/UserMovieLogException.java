/*
 * A checked exception that carries a message; its getMessage override returns the superclass value
 * unchanged.
 */
package mx.obbevo.core;

public class UserMovieLogException extends Exception {
    public UserMovieLogException(String message){
        super(message);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
