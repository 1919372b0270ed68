// Stand-in for the ButterKnife runtime's butterknife.ButterKnife: finds <class>_ViewBinding by reflection.
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

public class ButterKnife {

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Dialog target) {
        return bind(target, target.getWindow().getDecorView());
    }

    /**
     * Calls the (target, source) constructor of the binding named after the target's class (a nested class
     * Outer$Inner maps to Outer$Inner_ViewBinding), or of its nearest superclass that has one.
     */
    public static Unbinder bind(Object target, View source) {
        // Looks the binding up by reflection on every call, whereas ButterKnife caches the
        // constructor it finds for each class.
        for (Class<?> type = target.getClass(); type != null && !type.getName().startsWith("android."); type = type.getSuperclass()) {
            Class<?> binding;
            try {
                binding = Class.forName(type.getName() + "_ViewBinding", true, type.getClassLoader());
            } catch (ClassNotFoundException noBinding) {
                continue;
            }
            try {
                return (Unbinder) binding.getConstructor(type, View.class).newInstance(target, source);
            } catch (InvocationTargetException failure) {
                if (failure.getCause() instanceof RuntimeException) throw (RuntimeException) failure.getCause();
                if (failure.getCause() instanceof Error) throw (Error) failure.getCause();
                throw new RuntimeException("Unable to create binding instance.", failure.getCause());
            } catch (ReflectiveOperationException failure) {
                throw new RuntimeException("Unable to create binding instance.", failure);
            }
        }
        return () -> { };
    }
}
