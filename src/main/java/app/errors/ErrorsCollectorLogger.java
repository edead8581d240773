/*
 * Forwards JSON parsing errors to the errors collector environment given at construction; template
 * errors go to b_2.a together with this logger, the exception and the template string.
 */
package app.errors;

import com.yandex.div.data.ErrorsCollectorEnvironment;
import com.yandex.div.json.ParsingErrorLogger;

import g2.b_2;

public final class ErrorsCollectorLogger implements ParsingErrorLogger {

    public final ErrorsCollectorEnvironment environment;

    public ErrorsCollectorLogger(ErrorsCollectorEnvironment errorsCollectorEnvironment) {
        this.environment = errorsCollectorEnvironment;
    }

    @Override
    public final void logError(Exception exception) {
        ErrorsCollectorEnvironment.a(this.environment, exception);
    }

    @Override
    public final void logTemplateError(Exception exception, String template) {
        b_2.a(this, exception, template);
    }
}
