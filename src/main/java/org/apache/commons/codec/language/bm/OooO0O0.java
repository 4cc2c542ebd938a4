/*
 * Consumer that loads rules for one language per call: it builds a resource name from the fixed
 * name type, rule type and the language string, parses that resource, and puts the parsed result
 * into the shared map keyed by the language.
 */
package org.apache.commons.codec.language.bm;

import java.util.HashMap;
import java.util.Scanner;
import java.util.function.Consumer;

import org.apache.commons.codec.Resources;

public final class OooO0O0 implements Consumer {
    public final NameType OooOO0;
    public final RuleType OooOO0O;
    public final HashMap OooOO0o;

    public OooO0O0(NameType nameType, RuleType ruleType, HashMap hashMap) {
        this.OooOO0 = nameType;
        this.OooOO0O = ruleType;
        this.OooOO0o = hashMap;
    }

    // Parses the rule resource for the given language and stores the result under that language.
    @Override
    public final void accept(Object obj) {
        NameType nameType = this.OooOO0;
        RuleType ruleType = this.OooOO0O;
        HashMap hashMap = this.OooOO0o;
        String str = (String) obj;
        try {
            String resourceName = Rule.createResourceName(nameType, ruleType, str);
            // Try-with-resources closes the scanner and its stream even if parsing throws.
            try (Scanner scanner = new Scanner(Resources.getInputStream(resourceName), ResourceConstants.ENCODING)) {
                hashMap.put(str, Rule.parseRules(scanner, Rule.createResourceName(nameType, ruleType, str)));
            }
            return;
        } catch (IllegalStateException e) {
            // An IllegalStateException from loading or parsing is rethrown with the resource name
            // attached.
            throw new IllegalStateException("Problem processing ".concat(Rule.createResourceName(nameType, ruleType, str)), e);
        }
    }
}
