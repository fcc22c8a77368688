// Stand-in for Firebase's direct executor: runs each job on the calling thread.
package c8;

import java.util.concurrent.Executor;

public enum q implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
