SELECT a.produto || ' - ' || IFNULL(p.nome, '') AS descricao,
       a.quantidade AS quantidade,
       IFNULL(a.preco, 0) AS preco,
       IFNULL(a.precoBase, 0) AS precoBase,
       IFNULL(ROUND((a.preco - a.precoBase) * 100.0 / a.precoBase, 2), 0) AS percentual,
       IFNULL(a.tipo, '') AS tipo,
       IFNULL(a.verba, 0) AS verba,
       IFNULL(a.vencimento, '') AS Vencimento,
       IFNULL(a.status, '') AS status,
       IFNULL(a.observacao, '') AS observacao,
       IFNULL(a.pagador, '') AS pagador,
       a.sequencia AS sequencia
FROM pedido_aprovacao_item a
LEFT JOIN produto p ON p.idProduto = a.produto
WHERE a.pedidoLocal = [NUMERO_PEDIDO]
ORDER BY a.sequencia, a.produto
