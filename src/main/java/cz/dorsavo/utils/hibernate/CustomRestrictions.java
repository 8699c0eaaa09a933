package cz.dorsavo.utils.hibernate;

import java.util.Collection;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.criterion.CriteriaQuery;
import org.hibernate.criterion.Criterion;
import org.hibernate.engine.TypedValue;

public class CustomRestrictions {

    private static final String FALSE_SQL_EXPRESSION = "0=1";

    /**
     * Aplikuje restrikci serializovučem, aby byl vracen prázdný seznam
     */
    public static Criterion alwaysFalse(){
        return new Criterion() {
            public String toSqlString(Criteria criteria, CriteriaQuery criteriaQuery) throws HibernateException {
                return FALSE_SQL_EXPRESSION;
            }

            public TypedValue[] getTypedValues(Criteria criteria, CriteriaQuery criteriaQuery) throws HibernateException {
                return new TypedValue[0];
            }
        };
    }

    /**
     * Aplikuje IN restrikci serializovučem
     */
    public static Criterion in(String propertyName, Object[] values) {
        return new InExpression(propertyName, values);
    }

    /**
     * Aplikuje IN restrikci serializovučem
     */
    public static Criterion in(String propertyName, Collection values) {
        return new InExpression(propertyName, values.toArray() );
    }

    /**
     * Preklad prazdneho IN expression na alwaysFalse
     */
    private static class InExpression extends org.hibernate.criterion.InExpression implements Criterion {

        /**
         * Priznak prazdneho seznamu
         */
        private boolean empty = false;

        /**
         * Konstruktor, nastavi priznak prazdneho InExpression, pokud vstupni seznam values
         * je null nebo prazdny
         */
        protected InExpression(String propertyName, Object[] values) {
            super(propertyName, values);
            if(values == null || values.length == 0) {
                empty = true;
            }
        }

        /**
         * Pokud InExpression nema nastaven priznak prazdneho vstupniho seznamu, vrati pouzitou predkovskou
         * implementaci
         *
         * @return SQL fragment restrikce
         */
        @Override
        public String toSqlString(Criteria criteria, CriteriaQuery criteriaQuery) throws HibernateException {
            if(!empty){
                return super.toSqlString(criteria, criteriaQuery);
            }
            return FALSE_SQL_EXPRESSION;
        }
    }
}
