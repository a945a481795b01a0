package app.callback2;

import action.Action;

public interface ActionListener {
    void onAction(Action action);
}
