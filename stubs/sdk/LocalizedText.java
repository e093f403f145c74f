// Stand-in for the game SDK's localized remote text (package sdk): one text per language code.
package sdk;

import java.util.HashMap;

public class LocalizedText extends HashMap<String, String> {
}
