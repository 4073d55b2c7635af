/*
 * Declares a name-based lookup contract: callers fetch functions or variables by name together
 * with a lookup location, and can ask for the sets of classifier, function and variable names.
 * EmptyScope is a shared singleton that answers all three name-set queries with the same mq3.b
 * value. ScopeFilters holds a shared instance and a predicate that accepts any name.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.Collection;
import java.util.Set;

public interface ContributedScope extends ClassifierScope {
    /**
     * Shared filter holder, so implementations do not need to build their own.
     */
    public static final ScopeFilters ALL_FILTERS = ScopeFilters.INSTANCE;


    /**
     * Overrides only the three name-set queries; every other member comes from
     * AbstractMemberScope.
     */
    public static final class EmptyScope extends AbstractMemberScope {
        public static final EmptyScope EMPTY = new EmptyScope();

        @Override
        public Set<re4> getFunctionNames() {
            return mq3.b;
        }

        @Override
        public Set<re4> getVariableNames() {
            return mq3.b;
        }

        @Override
        public Set<re4> getClassifierNames() {
            return mq3.b;
        }
    }

    public static final class ScopeFilters {
        public static final ScopeFilters INSTANCE = new ScopeFilters();
        /**
         * The same singleton as AlwaysTruePredicate.INSTANCE, exposed as a qs3 from name to
         * Boolean.
         */
        public static final qs3<re4, Boolean> ALWAYS_TRUE = AlwaysTruePredicate.INSTANCE;

        // Accepts every name.
        public static final class AlwaysTruePredicate extends pt3 implements qs3<re4, Boolean> {
            public static final AlwaysTruePredicate INSTANCE = new AlwaysTruePredicate();

            public AlwaysTruePredicate() {
                super(1);
            }

            @Override
            public Boolean invoke(re4 name) {
                // The name is passed to nt3.f with the label "it" first; the result is TRUE for
                // any name that gets past that call.
                nt3.f(name, "it");
                return Boolean.TRUE;
            }
        }
    }

    /**
     * Returns every function in this scope that matches the name; the location says where the
     * lookup comes from.
     */
    Collection<? extends m14> getContributedFunctions(re4 name, e64 lookupLocation);

    Collection<? extends g14> getContributedVariables(re4 name, e64 lookupLocation);

    Set<re4> getClassifierNames();

    Set<re4> getFunctionNames();

    Set<re4> getVariableNames();
}
