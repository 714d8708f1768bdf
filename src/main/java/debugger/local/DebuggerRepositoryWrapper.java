/*
 * Forwards every LocalRepository call unchanged to the repository given to the constructor, with
 * no state or logic of its own, so results, side effects and exceptions all come from the wrapped
 * instance.
 */
package debugger.local;

import app.core.debugger.DebuggerLogConfig;

import debugger.repository.LocalRepository;

public final class DebuggerRepositoryWrapper implements LocalRepository {
    /**
     * Set once and never checked for null here, so a null argument only fails, with a
     * NullPointerException, on the first forwarded call.
     */
    private final LocalRepository localRepository;

    public DebuggerRepositoryWrapper(LocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    @Override
    public void clear() {
        localRepository.clear();
    }

    @Override
    public void setDebuggerLogConfig(DebuggerLogConfig debuggerLogConfig) {
        localRepository.setDebuggerLogConfig(debuggerLogConfig);
    }

    @Override
    public String getSessionId() {
        return localRepository.getSessionId();
    }

    @Override
    public void setSessionId(String sessionId) {
        localRepository.setSessionId(sessionId);
    }

    @Override
    public DebuggerLogConfig getDebuggerLogConfig() {
        return localRepository.getDebuggerLogConfig();
    }

    @Override
    public String getUserId() {
        return localRepository.getUserId();
    }

    @Override
    public void clearSession() {
        localRepository.clearSession();
    }

    @Override
    public void flush() {
        localRepository.flush();
    }
}
