// Stand-in for Connect SDK's com.connectsdk.service.command.ServiceCommandError.
package com.connectsdk.service.command;

public class ServiceCommandError extends Error {
    public ServiceCommandError(String message) {
        super(message);
    }
}
