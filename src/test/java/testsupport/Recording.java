package testsupport;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for a remote interface that only a device provides (the Maps renderer's delegates):
 * records each call as "name" or "name:args" with its arguments, and answers with the value set
 * for the method or the type's default value.
 */
public final class Recording {

    public final List<String> calls = new ArrayList<>();
    public final Map<String, Object[]> arguments = new HashMap<>();
    private final Map<String, Object> answers = new HashMap<>();

    public Recording answer(String method, Object value) {
        answers.put(method, value);
        return this;
    }

    public <T> T of(Class<T> type) {
        // Object methods such as equals, hashCode and toString also pass through here and are
        // recorded.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(args == null ? method.getName() : method.getName() + ":" + Arrays.toString(args));
            // Keeps only the latest arguments per name, so overloads share one entry, as they do
            // in answers.
            arguments.put(method.getName(), args);
            if (answers.containsKey(method.getName())) {
                return answers.get(method.getName());
            }
            Class<?> returns = method.getReturnType();
            if (returns == boolean.class) {
                return false;
            }
            if (returns == int.class || returns == long.class || returns == float.class) {
                return returns == int.class ? (Object) 0 : returns == long.class ? (Object) 0L : (Object) 0f;
            }
            return null;
        }));
    }

    public boolean called(String name) {
        for (String call : calls) {
            // Matches whole names only: called("set") is true for "set:[1]" but false for "setX".
            if (call.equals(name) || call.startsWith(name + ":")) {
                return true;
            }
        }
        return false;
    }
}
