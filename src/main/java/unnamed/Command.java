/*
 * Immutable value for one command: a numeric id, a request string, an answer pattern string and a
 * one-argument check function kept as onCheckAnswer. equals and hashCode cover all four fields, so two
 * commands match only when their continuations are also equal.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Command {
    public final int commandId;
    public final String request;
    public final String answerRegex;
    public final Function1 onCheckAnswer;

    public Command(int commandId, String request, String answerRegex, Function1 coroutineContinuation) {
        this.commandId = commandId;
        this.request = request;
        this.answerRegex = answerRegex;
        this.onCheckAnswer = coroutineContinuation;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Command)) {
            return false;
        }
        Command command = (Command) obj;
        if (this.commandId != command.commandId || !ObjectUtils.areEqual(this.request, command.request) || !ObjectUtils.areEqual(this.answerRegex, command.answerRegex) || !ObjectUtils.areEqual(this.onCheckAnswer, command.onCheckAnswer)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from the id hash times 31, folds in request and answerRegex through
        // HashUtils.combine, then adds the continuation's hash, or 0 when it is null.
        int iC = HashUtils.combine(HashUtils.combine(Integer.hashCode(this.commandId) * 31, 31, this.request), 31, this.answerRegex);
        Function1 coroutineContinuation = this.onCheckAnswer;
        return iC + (coroutineContinuation == null ? 0 : coroutineContinuation.hashCode());
    }

    public final String toString() {
        return "Command(id=" + this.commandId + ", request=" + this.request + ", regex=" + this.answerRegex + ", onCheckAnswer=" + this.onCheckAnswer + ")";
    }
}
