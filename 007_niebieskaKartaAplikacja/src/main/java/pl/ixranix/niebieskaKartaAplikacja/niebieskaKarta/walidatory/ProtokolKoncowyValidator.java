package pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.walidatory;

import org.springframework.util.ObjectUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

import pl.ixranix.niebieskaKartaAplikacja.niebieskaKarta.orm.model.procedura.protokol.ProtokolKoncowy;

public class ProtokolKoncowyValidator implements Validator {

    @Override
    public boolean supports(Class<?> clazz) {
        return ProtokolKoncowy.class.equals(clazz);
    }

    @Override
    public void validate(Object protokol, Errors errors) {
        String errorCode = "field.required";
        // rejectIfEmpty rejects null or empty strings, and each field is checked on its own, so
        // every missing field adds its own error. It does not catch empty collections, so the
        // sklad and osobyPowiazane lists are checked for at least one element separately.
        ValidationUtils.rejectIfEmpty(errors, "dataUtworzenia", errorCode, "Data utworzenia nie może być pusta.");
        ValidationUtils.rejectIfEmpty(errors, "dataZakonczeniaProcedury", errorCode, "Data zakończenia procedury nie może być pusta.");
        ValidationUtils.rejectIfEmpty(errors, "powod", errorCode, "Powód nie może być pusty..");
        rejectIfNoElements(errors, "sklad", errorCode, "Skład zespołu musi posiadać chociaż jedną osobę.");
        rejectIfNoElements(errors, "osobyPowiazane", errorCode, "Przynajmniej jedna osoba pokrzywdzona musi być powiazana z protokołem zakończenia procedury.");
    }

    private static void rejectIfNoElements(Errors errors, String field, String errorCode, String defaultMessage) {
        if (ObjectUtils.isEmpty(errors.getFieldValue(field))) {
            errors.rejectValue(field, errorCode, defaultMessage);
        }
    }

}
