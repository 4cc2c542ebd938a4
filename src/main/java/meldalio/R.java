package meldalio;

public final class R {
}
