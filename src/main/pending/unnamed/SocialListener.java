package unnamed;

public interface SocialListener extends UserCallback {
}
