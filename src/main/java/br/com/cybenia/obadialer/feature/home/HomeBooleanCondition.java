package br.com.cybenia.obadialer.feature.home;

import kotlin.f0.c.a;
import kotlin.f0.d.l;

/**
 * Wraps a function returning a Boolean as the navigation condition.
 */
public final class HomeBooleanCondition implements androidx.navigation.z.d_2.c_2 {

    private final a condition;

    public HomeBooleanCondition(a condition) {
        this.condition = condition;
    }

    @Override
    public final boolean a() {
        // The function must return a Boolean. The cast below throws for any other result.
        Object obj = condition.d();

        l.b(obj, "invoke(...)");
        return (boolean) obj;
    }

}
