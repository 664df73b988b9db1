/*
 * Receives the outcome of one request through two abstract hooks: onSuccess gets the whole result
 * bean, and onFailed gets a code, a message and optional data. The onError overloads are
 * shorthands that pass an empty message and null data on to onFailed. getDataType reads the data
 * type from the subclass's generic declaration, so a caller can decode the answer's data.
 */
package core.base.app.network.callback.result;

import com.soltatro.framework.network.bean.common.ResultBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The answer of one request, delivered on the main thread.
 */
public abstract class ResultCallback<T> {

    public abstract void onSuccess(ResultBean<T> result);

    public abstract void onFailed(String code, String msg, Object data);

    /** A failure with this code and no message. */
    public void onError(String code) {
        onFailed(code, "", null);
    }

    public void onError(String code, String msg) {
        onFailed(code, msg, null);
    }

    /** The type of the data, from the callback's generic superclass; Object where it is not given. */
    public Type getDataType() {
        // Walks up the superclass chain. If B extends A and A extends ResultCallback<User>, the
        // first step sees raw A, and the next step finds ResultCallback<User> and returns User.
        Type type = getClass().getGenericSuperclass();
        while (type != null) {
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == ResultCallback.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                // A type variable, a wildcard or an array argument gives Object, as does a chain
                // that ends at Object without reaching ResultCallback.
                return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
            }
            Class<?> raw = type instanceof ParameterizedType
                    ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
            type = raw.getGenericSuperclass();
        }
        return Object.class;
    }
}
