// Stand-in for the device core service's command interface (another program on the phone, not part
// of this project): the launcher sends a JSON command and gets the JSON reply back.
package commandapi;

interface CommandHandler {
    String execute(String json);
}
