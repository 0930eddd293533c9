// Stand-in for the Once library (jonathanfinerty.once), which Maven Central does not serve.
package jonathanfinerty.once;

public final class Amount {
    private Amount() {}

    public static CountChecker exactly(final int numberOfTimes) {
        return count -> count == numberOfTimes;
    }

    public static CountChecker moreThan(final int numberOfTimes) {
        return count -> count > numberOfTimes;
    }

    public static CountChecker lessThan(final int numberOfTimes) {
        return count -> count < numberOfTimes;
    }
}
