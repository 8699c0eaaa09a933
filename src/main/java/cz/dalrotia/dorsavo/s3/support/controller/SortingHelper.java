/*
 * Static helpers that keep paging and sort state per named list in the session's UserContainer.
 * setOrderAndNavigationParameters stores the page and sort sent in request parameters,
 * getNavigation builds a Navigation from the stored page, and trimResults cuts a full result list
 * down to the current page. Because the state sits in the user's navs and sorts maps, it carries
 * over between requests in the same session.
 */
package cz.dalrotia.dorsavo.s3.support.controller;

import cz.dalrotia.dorsavo.s3.common.session.containers.UserContainer;
import cz.dalrotia.dorsavo.s3.common.utils.tags.nav.Navigation;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StrConvert;
import cz.dalrotia.dorsavo.s3.support.utils.formats.StringsUtils;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.util.WebUtils;

public class SortingHelper {

    public static ModelAndView setOrderAndNavigationParameters(HttpServletRequest request) {

        UserContainer user = getUserContainer(request);

        String name = request.getParameter("nav");
        if (StringsUtils.notEmpty(name)) {
            Integer page = StrConvert.toInt(request.getParameter("page"));
            // A null, zero or negative page leaves the stored page for this list unchanged.
            if (page != null && page > 0) {
                user.getNavs().put(name, page);
            }
        }

        String sortn = request.getParameter("sortn");
        String sort = request.getParameter("sort");
        if (!user.getSorts().containsKey(name) && StringsUtils.notEmpty(sortn) && StringsUtils.notEmpty(sort)) {
            user.getSorts().put(sortn, sort);
        }

        return new ModelAndView();
    }

    public static Navigation getNavigation(UserContainer user, String name, Integer defaultVal) {
        // A list with no stored page starts at page 1.
        Integer actual = 1;
        if (user.getNavs().containsKey(name)) {
            actual = user.getNavs().get(name);
        }
        return new Navigation(name, actual, null, null, null);
    }

    public static UserContainer getUserContainer(HttpServletRequest request) {
        return (UserContainer) WebUtils.getSessionAttribute(request, "user");
    }

    public static <T> List<T> trimResults(List<T> results, String navId, HttpServletRequest request) {
        UserContainer user = getUserContainer(request);
        if (!user.getNavs().containsKey(navId)) {
            user.getNavs().put(navId, 1);
        }
        Navigation n = getNavigation(user, navId, 1);
        n.setTotalCount(results.size());

        // Example: page 3 with 10 per page starts at index 20; for a 15-item list that index is
        // past the end, so paging resets to page 1 from index 0.
        int startIndex = (n.getActualPage() - 1) * n.getPerPage();
        if (startIndex < 0 || startIndex >= results.size()) {
            startIndex = 0;
            n.setActualPage(1);
        }
        // endIndex is clamped to the list size, so the last page may be short; subList returns a
        // view backed by results.
        int endIndex = (startIndex + n.getPerPage()) > results.size() ? results.size() : (startIndex + n.getPerPage());
        return results.subList(startIndex, endIndex);
    }
}
