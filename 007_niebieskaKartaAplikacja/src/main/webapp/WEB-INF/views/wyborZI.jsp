<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="t" tagdir="/WEB-INF/tags" %>
<t:szablon tytul="Wybór zespołu interdyscyplinarnego">
	<c:choose>
		<c:when test="${empty listaZespolow}">
			<p>Nie ma jeszcze żadnego zespołu interdyscyplinarnego.</p>
		</c:when>
		<c:otherwise>
			<table class="lista">
				<thead><tr><th>Zespół</th><th>Od</th><th>Do</th><th></th></tr></thead>
				<tbody>
				<c:forEach var="z" items="${listaZespolow}">
					<tr>
						<td><c:out value="${z.nazwa}"/></td>
						<td><c:out value="${z.dataOd}"/></td>
						<td><c:out value="${z.dataDo}"/></td>
						<td>
							<form action="${ctx}/spring/wyborZI" method="post">
								<input type="hidden" name="id" value="${z.id}"/>
								<input type="hidden" name="nazwa" value="<c:out value='${z.nazwa}'/>"/>
								<input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}"/>
								<button type="submit">Wybierz</button>
							</form>
						</td>
					</tr>
				</c:forEach>
				</tbody>
			</table>
		</c:otherwise>
	</c:choose>
</t:szablon>
