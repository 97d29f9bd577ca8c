package unnamed;

public interface MovieListener extends MovieTaskCallback {
}
