// Stand-in for the maker's FreeMarker helper library pl.ixranix.ftl (dates spelled out in Polish), which no registry serves.
package pl.ixranix.ftl.method;

import freemarker.template.TemplateDateModel;
import freemarker.template.TemplateMethodModelEx;
import freemarker.template.TemplateModelException;

import java.util.List;

import pl.ixranix.ftl.utils.FTLDateUtils;

/**
 * Template method that spells a date out in Polish words, e.g. ${funkcjaDataSlownie(spotkanie.data)}.
 */
public class DataSlownieMethod implements TemplateMethodModelEx {

	@Override
	public Object exec(@SuppressWarnings("rawtypes") List arguments) throws TemplateModelException {
		if (arguments.size() != 1 || !(arguments.get(0) instanceof TemplateDateModel)) {
			throw new TemplateModelException("Funkcja oczekuje jednego argumentu typu data");
		}
		return FTLDateUtils.dataSlownie(((TemplateDateModel) arguments.get(0)).getAsDate());
	}
}
