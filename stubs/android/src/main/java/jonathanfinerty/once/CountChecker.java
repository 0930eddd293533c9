// Stand-in for the Once library (jonathanfinerty.once), which Maven Central does not serve.
package jonathanfinerty.once;

public interface CountChecker {
    boolean check(int count);
}
