/*
 * When Navigation's Up handling cannot navigate, it calls onNavigateUp, which runs the stored
 * Kotlin function and unboxes its result; true tells the caller that Up was handled.
 */
package br.com.cybenia.obadialer.feature.home;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a function returning a Boolean as the listener Up falls back to.
 */
public final class NavigateUpFallback implements AppBarConfiguration.OnNavigateUpListener {

    private final Function0 condition;

    public NavigateUpFallback(Function0 condition) {
        this.condition = condition;
    }

    @Override
    public final boolean onNavigateUp() {
        // The function must return a Boolean. The cast below throws for any other result.
        Object obj = condition.invoke();

        // A null result throws here, with the message naming invoke, before the unboxing cast is
        // reached.
        Intrinsics.checkNotNullExpressionValue(obj, "invoke(...)");
        return (boolean) obj;
    }

}
