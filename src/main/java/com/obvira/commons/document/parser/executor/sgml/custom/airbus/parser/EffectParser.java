/*
 * Maps an EFFECT element to an Effect. It copies the element's EFFRG and EFFTEXT attributes, then
 * builds an SbEff from a SBEFF child and a CocEff from a COCEFF child when those children exist.
 * Each one takes its range, text, condition, revision and number attributes. The finished object
 * is returned through settings().
 */
package com.obvira.commons.document.parser.executor.sgml.custom.airbus.parser;

import com.obvira.commons.document.amm.element.core.effect.CocEff;
import com.obvira.commons.document.amm.element.core.effect.Effect;
import com.obvira.commons.document.amm.element.core.effect.SbEff;
import com.obvira.commons.document.parser.executor.sgml.core.AbstractNodeParserForDom4j;

import org.dom4j.Element;
import org.dom4j.Node;

public class EffectParser extends AbstractNodeParserForDom4j<Effect> {


    @Override
    public String nodeName() {
        return "EFFECT";
    }

    @Override
    public Effect get(Node node) {
        // The object comes from the Effect.getInstance factory rather than a constructor.
        Effect eff = Effect.getInstance();
        Element element = (Element) node;
        eff.setEffectRange(getAttributeIfNotNull(element.attribute("EFFRG")));
        eff.setEffectText(getAttributeIfNotNull(element.attribute("EFFTEXT")));

        // Only the first SBEFF child is read, and any further ones are ignored.
        Node sbeffNode = element.selectSingleNode("SBEFF");
        if (sbeffNode != null) {
            SbEff sbEff = new SbEff();

            Element sbeffElement = (Element) sbeffNode;

            sbEff.setEffectRange(getAttributeIfNotNull(sbeffElement.attribute("EFFRG")));
            sbEff.setEffectText(getAttributeIfNotNull(sbeffElement.attribute("EFFTEXT")));
            sbEff.setCondition(getAttributeIfNotNull(sbeffElement.attribute("SBCOND")));
            sbEff.setRev(getAttributeIfNotNull(sbeffElement.attribute("SBREV")));
            sbEff.setNumber(getAttributeIfNotNull(sbeffElement.attribute("SBNBR")));

            eff.setSbeff(sbEff);
        }

        // The service-bulletin and COC branches are independent, so one Effect can carry both, one
        // or neither.
        Node coceffNode = element.selectSingleNode("COCEFF");
        if (coceffNode != null) {
            CocEff coceff = new CocEff();

            Element coceffElement = (Element) coceffNode;

            coceff.setEffectRange(getAttributeIfNotNull(coceffElement.attribute("EFFRG")));
            coceff.setEffectText(getAttributeIfNotNull(coceffElement.attribute("EFFTEXT")));
            coceff.setCondition(getAttributeIfNotNull(coceffElement.attribute("COCCOND")));
            coceff.setNumber(getAttributeIfNotNull(coceffElement.attribute("COCNBR")));
            coceff.setRev(getAttributeIfNotNull(coceffElement.attribute("COCREV")));

            eff.setCoceff(coceff);
        }

        return eff.settings();
    }

}
